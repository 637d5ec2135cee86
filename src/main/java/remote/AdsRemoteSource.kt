package remote

import app.ads2.AdsApi

/** The ads backend: ad placements, H5 pages and rewards ([api]). */
class AdsRemoteSource(val api: AdsApi)
