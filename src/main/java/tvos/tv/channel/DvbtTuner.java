/*
 * Tuner subclass that fixes its type to TUNER_DVBT through BaseTuner.
 */
package tvos.tv.channel;

public class DvbtTuner extends BaseTuner {
    protected DvbtTuner() {
        super(TunerType.TUNER_DVBT);
    }

    public String toString() {
        return super.toString();
    }
}
