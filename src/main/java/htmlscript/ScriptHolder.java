package htmlscript;

/**
 * Holds the script that the injector adds to pages; empty until one is set.
 */
public final class ScriptHolder {

    public volatile String script = "";
}
