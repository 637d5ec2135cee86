/*
 * A stateless Function1 whose kind picks which worker result to map. Kinds 0 and 2 check a
 * PlayRecordList and kind 1 checks a List. Any other kind passes a ReaderWelfareCenter to
 * saveSwitches.
 */
package group.deny.app.data.worker;

import app.model.PlayRecordList;
import app.model.ReaderWelfareCenter;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WorkerResultMapper implements Function1 {
    public final int kind;

    public WorkerResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming object is cast without any check, so the caller must pass the type that
        // matches the kind.
        switch (this.kind) {
            case 0:
                return BookHistoryPullWorker$doWork$2.hasRecords((PlayRecordList) obj);
            case 1:
                return BookHistoryPushWorker$doWork$2.hasInsertedIds((List) obj);
            case 2:
                return DramaCollectPullWorker$doWork$2.hasRecords((PlayRecordList) obj);
            default:
                return ReaderRewardSwitchWorker$doWork$2.saveSwitches((ReaderWelfareCenter) obj);
        }
    }
}
