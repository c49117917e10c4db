/*
 * Tuner subclass that fixes its type to TUNER_ISDB_C through BaseTuner.
 */
package tvos.tv.channel;

public class IsdbCTuner extends BaseTuner {
    protected IsdbCTuner() {
        super(TunerType.TUNER_ISDB_C);
    }

    public String toString() {
        return super.toString();
    }
}
