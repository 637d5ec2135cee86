// Parked from app/login/DelegatingHandler.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import androidx.core.view.w0_2
import app.adapter.WrapperAdapter
import app.result.CollectLoadResult
import ig.a0
class DelegatingHandler(val target: Any, val kind: Int) : ng.h_2<Any?, Any?>, ng.g_2<Any?>, ng.i_2<Any?>, BaseQuickAdapter.OnItemClickListener, f8.f_2<Any?>, f8.d<Any?> {
    fun commitContent(d1: g2.d, i: Int, bundle: Bundle?): Boolean {
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) { try { (d1.u as e0.f_2).d() } catch (e1: Exception) { return false }
            val parcelable: Parcelable = (d1.u as e0.f_2).a() as Parcelable
        val e: androidx.core.view.c_2
        val target: e0.f_2 = d1.u as e0.f_2
        val data: ClipData = ClipData(target.getDescription(), ClipData.Item(target.c()))
        if (Build.VERSION.SDK_INT >= 31) e = WrapperAdapter(data, 2) else { val a = androidx.core.view.d(); a.u = data; a.v = 2; e = a }
        e.b(target.e())
        if (w0_2.j(this.target as AppCompatEditText, e.build()) == null) return true
    override fun apply(p1: Any?): Any? {
            2 -> (target as MappingFunction).invoke(p1) as ig.c_2
            4 -> (target as MappingFunction).invoke(p1) as a0<*>
            8 -> (target as MappingFunction).invoke(p1)
            19 -> (target as MappingFunction).invoke(p1) as ei.b_2<*>
            else -> (target as MappingFunction).invoke(p1) as ig.c_2
    override fun onComplete(task: f8.h_2<Any?>) { 
        val e = manager.mGoogleSignInClient.c()
    override fun test(p1: Any?): Boolean {
