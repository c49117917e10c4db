/*
 * Tuner subclass that fixes its type to TUNER_DTMB through BaseTuner.
 */
package tvos.tv.channel;

public class DtmbTuner extends BaseTuner {
    protected DtmbTuner() {
        super(TunerType.TUNER_DTMB);
    }

    public String toString() {
        return super.toString();
    }
}
