/*
 * Tuner subclass that fixes its type to TUNER_ISDB_S3 through BaseTuner.
 */
package tvos.tv.channel;

public class IsdbS3Tuner extends BaseTuner {
    protected IsdbS3Tuner() {
        super(TunerType.TUNER_ISDB_S3);
    }

    public String toString() {
        return super.toString();
    }
}
