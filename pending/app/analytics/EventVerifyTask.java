/*
 * Periodically asks the API to verify one named event, and turns verification for that event off
 * after repeated failures.
 */
package app.analytics;

public final class EventVerifyTask extends PeriodicTask {
    public static final long[] intervals;
    public final String eventName;
    /**
     * Counts consecutive failed checks; a success resets it, and the fourth failure in a row (4 >
     * 3) disables verification.
     */
    public int failures;

    public EventVerifyTask(final TaskContext taskContext, final String eventName) {
        super(taskContext);
        this.failures = 0;
        this.eventName = eventName;
    }

    @Override
    public final boolean execute() {
        final boolean validate = super.appLog.api.verifyEvent(null, this.eventName);
        if (validate) {
            this.failures = 0;
        }
        else if (++this.failures > 3) {
            super.appLog.setRangersEventVerifyEnable(false, this.eventName);
        }
        // Returns true on every outcome, failures included.
        return true;
    }

    @Override
    public final String getName() {
        return "RangersEventVerify";
    }

    @Override
    public final long[] getIntervals() {
        return EventVerifyTask.intervals;
    }

    @Override
    public final long getDelay() {
        return 1000L;
    }

    static {
        intervals = new long[]{1000L};
    }
}
