/*
 * Tuner subclass that fixes its type to TUNER_ATSC through BaseTuner.
 */
package tvos.tv.channel;

public class AtscTuner extends BaseTuner {
    protected AtscTuner() {
        super(TunerType.TUNER_ATSC);
    }

    public String toString() {
        return super.toString();
    }
}
