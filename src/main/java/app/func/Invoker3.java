/*
 * Kotlin Function type taking three untyped arguments and returning an untyped result.
 */
package app.func;

public interface Invoker3 extends kotlin.Function {

    Object invoke(Object arg1, Object arg2, Object arg3);
}
