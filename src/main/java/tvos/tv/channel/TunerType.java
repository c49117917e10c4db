/*
 * Enumerates tuner kinds; each tuner subclass passes one of these constants to the BaseTuner
 * constructor.
 */
package tvos.tv.channel;

public enum TunerType {
    TUNER_DVBC,
    TUNER_DTMB,
    TUNER_DVBT,
    TUNER_ATSC,
    TUNER_DVBT2,
    TUNER_DVBS,
    TUNER_CQAM,
    TUNER_ISDB,
    TUNER_ALL,
    TUNER_ISDB_C,
    TUNER_ISDB_S,
    TUNER_ISDB_S3,
    TUNER_MAX;

    private TunerType() {

    }
}
