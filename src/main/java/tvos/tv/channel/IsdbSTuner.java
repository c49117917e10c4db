/*
 * Tuner subclass that fixes its type to TUNER_ISDB_S through BaseTuner.
 */
package tvos.tv.channel;

public class IsdbSTuner extends BaseTuner {
    protected IsdbSTuner() {
        super(TunerType.TUNER_ISDB_S);
    }

    public String toString() {
        return super.toString();
    }
}
