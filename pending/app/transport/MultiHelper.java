/*
 * Acts as a multi-role helper: each constructor fills the two untyped slots, primary and
 * secondary, according to kind, and each method casts those slots to the types its role expects.
 * The roles include reactive observers that forward signals, a Retrofit callback that re-posts
 * results onto an executor, a stack-trace trimmer, a Glide-style grouped linked map for pooled
 * values, discovery of transport backend factories from service metadata, preference clearing,
 * string resource lookup and service unbinding. An instance must only get the calls of its own
 * kind, because calls meant for another kind hit casts that do not match its slots.
 */
package app.transport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.BaseBundle;

import com.bytedance.applog.log.LoggerImpl;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.R;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.measurement.internal.a0;
import com.google.android.gms.measurement.internal.b0_2;

import app.analytics.AppServiceConnection;

import reactive.CompletionObserver;
import reactive.ValueObserver;

import stacktrace.TrimmingStrategy;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.l0_2;
import retrofit2.l_2;

/**
 * Multi-purpose helper; the kind field selects which role an instance plays.
 */
public final class MultiHelper implements CompletionObserver, ValueObserver, retrofit2.g_2, TrimmingStrategy
{

    /**
     * Process-wide instance created lazily by getInstance with kind 0, so it wraps
     * PreferenceStorage.
     */
    public static MultiHelper instance;

    /**
     * Role selector: onError, onSubscribe and toString switch on it, and the constructors decide
     * what to store from it.
     */
    public final int kind;
    public final Object primary;
    /**
     * Not final because some roles fill or reset it later: newBackendFactory caches its backend
     * map here and clearStorage sets it to null.
     */
    public Object secondary;

    public MultiHelper(int i, Object first, Object second)
    {
        kind = i;
        primary = first;
        secondary = second;
    }

    /**
     * The static synchronized modifier and the inner block lock the same class monitor, so at most
     * one instance is ever created. The application context is passed on rather than the caller's,
     * and the default branch of the (Context, int) constructor loads the saved PreferenceStorage
     * data.
     */
    public static synchronized MultiHelper getInstance(Context context)
    {
        Context applicationContext = context.getApplicationContext();
        MultiHelper helper;
        synchronized (MultiHelper.class)
        {
            helper = instance;
            if (helper == null)
            {
                helper = new MultiHelper(applicationContext, 0);
                instance = helper;
            }
        }
        return helper;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace)
    {
        // Traces of 1024 frames or fewer pass through untouched; only longer ones go through the
        // strategies and then, if still too long, through h on the helper created in the
        // constructor.
        if (stackTrace.length <= 1024)
        {
            return stackTrace;
        }
        // The array comes from the TrimmingStrategy[] constructor (kind 13), which also creates
        // secondary.
        TrimmingStrategy[] strategies = (TrimmingStrategy[])primary;
        StackTraceElement[] trimmed = stackTrace;
        for (int i = 0; i < 1; i++)
        {
            TrimmingStrategy strategy = strategies[i];
            if (trimmed.length <= 1024)
            {
                break;
            }
            trimmed = strategy.trim(stackTrace);
        }
        return trimmed.length > 1024 ? ((a0)secondary).h(trimmed) : trimmed;
    }

    /**
     * Without a supplier the source's fixed value is used. A null value reaches the observer as a
     * NullPointerException. A throw from the supplier goes to c_2.C first and then to onError.
     */
    @Override
    public void onComplete()
    {
        io.reactivex.internal.operators.completable.g_2 source = (io.reactivex.internal.operators.completable.g_2)secondary;
        Callable supplier = source.u;
        ValueObserver observer = (ValueObserver)primary;
        Object value;
        if (supplier != null)
        {
            try
            {
                value = supplier.call();
            }
            catch (Throwable throwable)
            {
                com.facebook.appevents.cloudbridge.c_2.C(throwable);
                observer.onError(throwable);
                // Returning here keeps a failed supplier from also reaching onSuccess.
                return;
            }
        } else
        {
            value = source.v;
        }
        if (value == null)
        {
            observer.onError(new NullPointerException("The value supplied is null"));
        } else
        {
            observer.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        // Kind 7 holds its downstream observer in primary; other kinds keep it in secondary.
        switch (kind)
        {
        default:
            ((ValueObserver)secondary).onError(throwable);
            return;

        case 7:
            ((ValueObserver)primary).onError(throwable);
            return;
        }
    }

    /**
     * Failure path: a task tagged 14, carrying the callback from primary and the throwable, goes
     * to the executor n of the l_2 in secondary, so it runs there rather than on the calling
     * thread.
     */
    @Override
    public void b(retrofit2.d call, Throwable throwable)
    {
        ((l_2)secondary).n.execute(new androidx.fragment.app.c_2(this, 14, (retrofit2.g_2)primary, throwable));
    }

    /**
     * Response path: the same hand-off as b, tagged 13 and carrying the response.
     */
    @Override
    public void e(retrofit2.d call, l0_2 response)
    {
        ((l_2)secondary).n.execute(new androidx.fragment.app.c_2(this, 13, (retrofit2.g_2)primary, response));
    }

    @Override
    public void onSubscribe(Disposable disposable)
    {
        switch (kind)
        {
        default:
            // replace swaps in the new Disposable without disposing the previous one; if the
            // reference already holds the disposed marker, the new Disposable is disposed instead.
            DisposableHelper.replace((AtomicReference)primary, disposable);
            return;

        case 7:
            ((ValueObserver)primary).onSubscribe(disposable);
            break;
        }
    }

    @Override
    public void onSuccess(Object value)
    {
        ((ValueObserver)secondary).onSuccess(value);
    }

    /**
     * Reads the metadata of the TransportBackendDiscovery service once and caches a name-to-class
     * map in secondary. Each key starting with "backend:" maps every trimmed, non-empty,
     * comma-separated name in its string value to the rest of the key. For example, key
     * "backend:p.Factory" with value "a, b," gives a→p.Factory and b→p.Factory, and the trailing
     * empty piece is dropped. A missing package manager, service or metadata caches an empty map,
     * so later calls skip discovery.
     */
    public CctBackendFactory newBackendFactory(String name)
    {
        if ((Map)secondary == null)
        {
            Context context = (Context)primary;
            BaseBundle metaData;
            try
            {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null)
                {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null)
                    {
                        metaData = serviceInfo.metaData;
                    } else
                    {
                        metaData = null;
                    }
                } else
                {
                    metaData = null;
                }
            }
            catch (PackageManager.NameNotFoundException e)
            {
                metaData = null;
            }
            Map backends;
            if (metaData == null)
            {
                backends = Collections.emptyMap();
            } else
            {
                HashMap found = new HashMap();
                for (String key : metaData.keySet())
                {
                    Object value = metaData.get(key);
                    if ((value instanceof String) && key.startsWith("backend:"))
                    {
                        String[] parts = ((String)value).split(",", -1);
                        for (String part : parts)
                        {
                            String backendName = part.trim();
                            if (!backendName.isEmpty())
                            {
                                // substring(8) drops the eight characters of "backend:". If two
                                // keys list the same name, the key iterated last wins.
                                found.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            secondary = backends;
        }
        // An unregistered name returns null, and so does any reflection failure below, since each
        // catch falls through to the final return.
        String className = (String)((Map)secondary).get(name);
        if (className == null)
        {
            return null;
        }
        // the failure messages are built but not used
        try
        {
            // The class needs a no-argument constructor and must extend CctBackendFactory;
            // otherwise asSubclass throws ClassCastException, which none of the catches below
            // handle.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        }
        catch (ClassNotFoundException e)
        {
            new StringBuilder("Class ").append(className).append(" is not found.");
        }
        catch (IllegalAccessException e)
        {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        }
        catch (InstantiationException e)
        {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        }
        catch (NoSuchMethodException e)
        {
            "Could not instantiate ".concat(className);
        }
        catch (InvocationTargetException e)
        {
            "Could not instantiate ".concat(className);
        }
        return null;
    }

    /**
     * Removes and returns the most recently stored value for key, or null if it has none, and
     * moves key's entry to just after the head, the end evictOldest reaches last. A key without an
     * entry gets an empty one that is mapped and linked in, so even a miss marks the key as
     * recently used.
     */
    public Object poll(com.bumptech.glide.load.engine.bitmap_recycle.i_2 key)
    {
        HashMap entries = (HashMap)secondary;
        com.bumptech.glide.load.engine.bitmap_recycle.d entry = (com.bumptech.glide.load.engine.bitmap_recycle.d)entries.get(key);
        if (entry == null)
        {
            entry = new com.bumptech.glide.load.engine.bitmap_recycle.d(key);
            entries.put(key, entry);
        } else
        {
            key.a();
        }
        // unlink the entry and move it right after the head
        com.bumptech.glide.load.engine.bitmap_recycle.d previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;
        entry.d = (com.bumptech.glide.load.engine.bitmap_recycle.d)primary;
        entry.c = entry.d.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList values = entry.b;
        int size;
        if (values != null)
        {
            size = values.size();
        } else
        {
            size = 0;
        }
        Object value;
        if (size > 0)
        {
            // Values come out last in, first out: put(k, A), put(k, B), then poll(k) returns B,
            // then A, then null.
            value = entry.b.remove(size - 1);
        } else
        {
            value = null;
        }
        return value;
    }

    /**
     * Appends value to key's list. A new key's entry is linked just before the head, on the side
     * evictOldest visits first, while an existing entry keeps its place in the order.
     */
    public void put(com.bumptech.glide.load.engine.bitmap_recycle.i_2 key, Object value)
    {
        HashMap entries = (HashMap)secondary;
        com.bumptech.glide.load.engine.bitmap_recycle.d entry = (com.bumptech.glide.load.engine.bitmap_recycle.d)entries.get(key);
        if (entry == null)
        {
            entry = new com.bumptech.glide.load.engine.bitmap_recycle.d(key);
            entry.d = entry;
            // link the new entry right before the head
            com.bumptech.glide.load.engine.bitmap_recycle.d head = (com.bumptech.glide.load.engine.bitmap_recycle.d)primary;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            entries.put(key, entry);
        } else
        {
            key.a();
        }
        if (entry.b == null)
        {
            entry.b = new ArrayList();
        }
        entry.b.add(value);
    }

    public void disconnect(AppServiceConnection connection)
    {
        if (connection != null)
        {
            try
            {
                ((Context)secondary).unbindService(connection);
            }
            catch (Throwable throwable)
            {
                LoggerImpl.global().error(1, "Release connection failed", throwable, new Object[0]);
            }
        }
    }

    /**
     * Walks backward from the entry just before the head and returns the last value of the first
     * entry that still holds one. Entries found empty on the way are unlinked, removed from the
     * map and their key passed to a(), and getting back to the head returns null. For example,
     * with head→A→B→head where B is empty and A holds [v], the walk drops B, then returns v from
     * A.
     */
    public Object evictOldest()
    {
        com.bumptech.glide.load.engine.bitmap_recycle.d head = (com.bumptech.glide.load.engine.bitmap_recycle.d)primary;
        com.bumptech.glide.load.engine.bitmap_recycle.d current = head.d;
        while (true)
        {
            if (current.equals(head))
            {
                return null;
            }
            ArrayList values = current.b;
            int size;
            if (values != null)
            {
                size = values.size();
            } else
            {
                size = 0;
            }
            Object value = null;
            if (size > 0)
            {
                value = current.b.remove(size - 1);
            }
            if (value != null)
            {
                return value;
            }
            com.bumptech.glide.load.engine.bitmap_recycle.d previous = current.d;
            previous.c = current.c;
            current.c.d = previous;
            HashMap entries = (HashMap)secondary;
            com.bumptech.glide.load.engine.bitmap_recycle.i_2 key = current.a;
            entries.remove(key);
            key.a();
            // Unlinking changes only the neighbours, so current.d still points at the old
            // predecessor and the walk can go on.
            current = current.d;
        }
    }

    /**
     * Clears all shared preferences while holding the storage's lock, so the clear cannot
     * interleave with other holders of that lock, then drops the saved data that the default-kind
     * constructor cached in secondary. apply updates memory at once and writes to disk in the
     * background.
     */
    public synchronized void clearStorage()
    {
        PreferenceStorage storage = (PreferenceStorage)primary;
        ReentrantLock lock = storage.lock;
        lock.lock();
        try
        {
            storage.preferences.edit().clear().apply();
        }
        finally
        {
            lock.unlock();
        }
        secondary = null;
    }

    /**
     * For kind 3: getIdentifier returns 0 when no string named s exists in the stored package, and
     * that becomes null rather than a Resources.NotFoundException.
     */
    public String findStringResource(String s)
    {
        String packageName = (String)secondary;
        Resources resources = (Resources)primary;
        int i = resources.getIdentifier(s, "string", packageName);
        if (i == 0)
        {
            return null;
        } else
        {
            return resources.getString(i);
        }
    }

    @Override
    public String toString()
    {
        switch (kind)
        {
        default:
            return super.toString();

        case 12:
            // Kind 12 prints the class name held in primary and the adapter held in secondary.
            return (new StringBuilder("Factory[typeHierarchy=")).append(((Class)primary).getName()).append(",adapter=").append((com.google.android.play.core.appupdate.c_2)secondary).append("]").toString();

        // Kind 2 lists the entries forward from head.c as {key:count}, for example
        // "GroupedLinkedMap( {k1:2}, {k2:0} )". The delete trims the final ", ", and an empty map
        // prints "GroupedLinkedMap(  )".
        case 2:
            StringBuilder stringbuilder = new StringBuilder("GroupedLinkedMap( ");
            com.bumptech.glide.load.engine.bitmap_recycle.d head = (com.bumptech.glide.load.engine.bitmap_recycle.d)primary;
            com.bumptech.glide.load.engine.bitmap_recycle.d current = head.c;
            boolean flag = false;
            while (!current.equals(head))
            {
                flag = true;
                stringbuilder.append('{');
                stringbuilder.append(current.a);
                stringbuilder.append(':');
                ArrayList arraylist = current.b;
                int j;
                if (arraylist != null)
                {
                    j = arraylist.size();
                } else
                {
                    j = 0;
                }
                stringbuilder.append(j);
                stringbuilder.append("}, ");
                current = current.c;
            }
            if (flag)
            {
                stringbuilder.delete(stringbuilder.length() - 2, stringbuilder.length());
            }
            stringbuilder.append(" )");
            return stringbuilder.toString();
        }
    }

    /**
     * Kind 5 keeps the context in secondary for disconnect and a latch of count 1 in primary; the
     * intent and the callback are not stored.
     */
    public MultiHelper(Context context, Intent intent, b0_2 callback)
    {
        kind = 5;
        secondary = context;
        primary = new CountDownLatch(1);
    }

    /**
     * Unlike the three-argument constructor, the first argument becomes secondary; the flag only
     * tells the two signatures apart.
     */
    public MultiHelper(Object second, int i, Object first, boolean flag)
    {
        kind = i;
        secondary = second;
        primary = first;
    }

    /**
     * For kind 3, x_2.i(context) runs first, then the resources go to primary and the package
     * owning a Play services common string goes to secondary for findStringResource. Kind 9 keeps
     * the context and leaves the backend map for newBackendFactory to build. Any other kind wraps
     * PreferenceStorage and caches its saved data; getSavedConfig is called but its result is not
     * kept.
     */
    public MultiHelper(Context context, int i)
    {
        kind = i;
        switch (i)
        {
        case 3:
            x_2.i(context);
            Resources resources = context.getResources();
            primary = resources;
            secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
            return;

        case 9:
            secondary = null;
            primary = context;
            return;

        default:
            PreferenceStorage storage = PreferenceStorage.getInstance(context);
            primary = storage;
            secondary = storage.getSavedData();
            storage.getSavedConfig();
            return;
        }
    }

    /**
     * Kinds other than 4 and 10 build the grouped map: a sentinel entry with a null key as head in
     * primary and the key-to-entry HashMap in secondary. Kind 4 holds two AtomicIntegers, and kind
     * 10 holds two lists.
     */
    public MultiHelper(int i)
    {
        kind = i;
        switch (i)
        {
        default:
            primary = new com.bumptech.glide.load.engine.bitmap_recycle.d(null);
            secondary = new HashMap();
            return;

        case 4:
            primary = new AtomicInteger();
            secondary = new AtomicInteger();
            return;

        case 10:
            primary = new ArrayList();
            secondary = new ArrayList();
            return;
        }
    }

    /**
     * Kind 13 keeps the strategies for trim and creates trim's last-step helper in secondary.
     */
    public MultiHelper(TrimmingStrategy[] strategies)
    {
        kind = 13;
        primary = strategies;
        secondary = new a0(29);
    }
}
