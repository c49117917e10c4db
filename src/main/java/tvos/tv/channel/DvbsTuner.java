/*
 * Tuner subclass that fixes its type to TUNER_DVBS through BaseTuner.
 */
package tvos.tv.channel;

public class DvbsTuner extends BaseTuner {
    protected DvbsTuner() {
        super(TunerType.TUNER_DVBS);
    }

    public String toString() {
        return super.toString();
    }
}
