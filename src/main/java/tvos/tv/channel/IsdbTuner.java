/*
 * Tuner subclass that fixes its type to TUNER_ISDB through BaseTuner.
 */
package tvos.tv.channel;

public class IsdbTuner extends BaseTuner {
    protected IsdbTuner() {
        super(TunerType.TUNER_ISDB);
    }

    public String toString() {
        return super.toString();
    }
}
