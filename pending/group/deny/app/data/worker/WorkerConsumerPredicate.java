/*
 * Lets one object serve as both an item consumer and an item predicate for several workers,
 * choosing a worker's static helper by the int kind. Each helper gets the stored function cast to
 * the type that helper expects, so kind and function type must be paired when the object is built.
 * A mismatched pair fails with a ClassCastException on the first call, not in the constructor.
 * accept and test read kind separately, so one instance normally serves only one of the two roles.
 */
package group.deny.app.data.worker;

import kotlin.jvm.functions.Function1;

import functions.ItemConsumer;
import functions.ItemPredicate;

public final class WorkerConsumerPredicate implements ItemPredicate, ItemConsumer {
    public final int kind;
    public final Function1 function;

    public WorkerConsumerPredicate(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 1, 3, 5, 6 and 7 each pick one worker's helper. Any other value, including 0, 2
        // and 4, falls through to the UuidLoginWorker helper, which needs a WorkerInvoker.
        switch (this.kind) {
            case 1:
                BookHistoryPullWorker$doWork$2.acceptWith((WorkerInvoker) this.function, obj);
                return;
            case 3:
                BookHistoryPushWorker$doWork$2.acceptWith((WorkerDispatcher) this.function, obj);
                return;
            case 5:
                DramaCollectPullWorker$doWork$2.acceptWith((WorkerInvoker) this.function, obj);
                return;
            case 6:
                ReaderRewardSwitchWorker$doWork$2.acceptWith((WorkerResultMapper) this.function, obj);
                return;
            case 7:
                SplashActWorker$doWork$2.acceptWith((WorkerDispatcher) this.function, obj);
                return;
            default:
                UuidLoginWorker$doWork$2.acceptWith((WorkerInvoker) this.function, obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Only kinds 0 and 2 are told apart here. Every other kind goes to the
        // DramaCollectPullWorker check, so its function must be a WorkerResultMapper.
        switch (this.kind) {
            case 0:
                return BookHistoryPullWorker$doWork$2.testWith((WorkerResultMapper) this.function, obj);
            case 2:
                return BookHistoryPushWorker$doWork$2.testWith((WorkerResultMapper) this.function, obj);
            default:
                return DramaCollectPullWorker$doWork$2.testWith((WorkerResultMapper) this.function, obj);
        }
    }
}
