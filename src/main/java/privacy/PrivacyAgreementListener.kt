package privacy

/** Receives a tap on a link in the privacy agreement's text. */
interface PrivacyAgreementListener {
    fun openPrivacyPolicy(url: String)
}
