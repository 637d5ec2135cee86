/*
 * Kotlin Function type taking seven untyped arguments and returning an untyped result.
 */
package app.func;

public interface Invoker7 extends kotlin.Function {

    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
