/*
 * Base for view-binding fragments that also opens or refreshes an ActionDialogDelegateFragment for
 * pages registered in DialogTypeRegistry, and gates actions on AppDataProvider.getBalance(). The
 * binding and subscriptions share the view's lifetime: onCreateView sets the binding, and
 * onDestroyView clears disposables first and then nulls it. Each resume either reuses the delegate
 * found by tag in the activity's fragment manager or adds a new one, so the fragments of one
 * activity share that delegate.
 */
package com.cylemex.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.common.AppUtils
import app.data.AppDataProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import pages.DialogTypeRegistry
import dialogs.AuthHelper

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    protected var _binding: VB? = null
    val binding: VB get() = _binding!!

    val disposables = CompositeDisposable()

    /** The view's subscriptions, under the name the pages use. */
    val compositeDisposable: CompositeDisposable
        get() = disposables

    /** The loading dialog the fragment's actions show while they wait. */
    val mLoadingDialog: AuthHelper by lazy { AuthHelper(requireContext()) }

    companion object {
        /**
         * starter runs only when the balance is above zero. At zero or below, the fragment starts
         * the login intent with source carried as source_page, and starter is not called.
         * requireContext throws if the fragment is detached.
         */
        @JvmStatic
        fun runIfLoggedIn(fragment: BaseFragment<*>, source: String?, starter: () -> Any?) {
            if (AppDataProvider.getBalance() > 0) starter()
            else {
                val intent = AppUtils.createLoginIntent(fragment.requireContext())
                intent.putExtra("source_page", source)

                fragment.startActivity(intent)
            }
        }
    }

    /**
     * The factory is invoked at once, so the subscription starts here and is disposed when the
     * view is destroyed.
     */
    fun addDisposable(disposable: () -> Disposable) {
        val created = disposable()
        disposables.add(created)
    }
    fun addDisposables(vararg disposable: Disposable) {
        disposables.addAll(*disposable)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Subscriptions are cleared while the binding still exists, and only then is the binding
     * nulled.
     */
    override fun onDestroyView() {
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Lets asynchronous callbacks check for a destroyed view before reading binding, which would
     * throw.
     */
    fun isBindingNull(): Boolean {
        return _binding == null
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // The key is the simple class name, so only fragments listed in
        // DialogTypeRegistry.pageTypes open a delegate; all others only do tracking.
        val pageType = DialogTypeRegistry.pageTypes.get(javaClass.simpleName)
        if(pageType !=null){
            // The tag is shared by all fragments of the activity. A delegate found under it gets
            // the new page name and refetches instead of a second one being added.
            val actionDialog =  requireActivity().supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment")
            if(actionDialog is ActionDialogDelegateFragment){
                val  fragment: ActionDialogDelegateFragment =actionDialog
                fragment.pageName = pageType
                fragment.fetchPageData(pageType)
            }else{
                val transaction= requireActivity().supportFragmentManager.beginTransaction()
                val page = java.lang.String.format(pageType, null)
                val dialog =   ActionDialogDelegateFragment()
                val bundle = Bundle()
                bundle.putString("page", page)
                dialog.arguments = bundle
                // commit() is asynchronous, so a lookup made before the transaction runs does not
                // yet find this delegate.
                transaction.add(
                    dialog,
                    "ActionDialogDelegateFragment"
                )
                transaction.commit()
            }
        }
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackFragmentResume(this)
    }



    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
