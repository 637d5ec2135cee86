/*
 * Binds a target object to a Function1 and routes invoke by kind. Kinds 0 and 1 hand the
 * WrapperAdapter target and a PlayRecordList to the book-history or drama-collect pull helper.
 * Every other kind passes a UuidLoginWorker target and an EmailInfo to applyUserInfo.
 */
package group.deny.app.data.worker;

import app.adapter.WrapperAdapter;

import app.model.EmailInfo;
import app.model.PlayRecordList;

import kotlin.jvm.functions.Function1;

public final class WorkerInvoker implements Function1 {
    public final int kind;
    public final Object target;

    public WorkerInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument and the target must match the casts for the chosen kind, or a
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return BookHistoryPullWorker$doWork$2.insertRecords((WrapperAdapter) this.target, (PlayRecordList) obj);
            case 1:
                return DramaCollectPullWorker$doWork$2.insertRecords((WrapperAdapter) this.target, (PlayRecordList) obj);
            default:
                return UuidLoginWorker$doWork$2.applyUserInfo((UuidLoginWorker) this.target, (EmailInfo) obj);
        }
    }
}
