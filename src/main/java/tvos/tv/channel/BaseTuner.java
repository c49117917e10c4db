/*
 * Base type for tuner parameters, carrying the delivery system type plus a frequency and bandwidth
 * that both default to zero; createTuner turns a TunerType into the matching subclass.
 */
package tvos.tv.channel;

import com.ralsadex.tvmanager.vo.CabQamMode;

public abstract class BaseTuner {
    protected int bandwidth;
    protected int frequency = 0;
    protected TunerType tunerType;

    protected BaseTuner(TunerType tunerType) {
        this.tunerType = tunerType;
    }

    /**
     * DVB-T and DVB-T2 share DvbtTuner; any type not listed here, including null, yields null, so
     * callers must check the result.
     */
    public static final BaseTuner createTuner(TunerType tunerType) {
        BaseTuner mTuner = null;
        if (tunerType == TunerType.TUNER_DVBC) {
            mTuner = new DvbcTuner();
        } else if (tunerType == TunerType.TUNER_ISDB) {
            mTuner = new IsdbTuner();
        } else if (tunerType == TunerType.TUNER_ISDB_C) {
            mTuner = new IsdbCTuner();
        } else if (tunerType == TunerType.TUNER_ISDB_S) {
            mTuner = new IsdbSTuner();
        } else if (tunerType == TunerType.TUNER_ISDB_S3) {
            mTuner = new IsdbS3Tuner();
        } else if (tunerType == TunerType.TUNER_DTMB) {
            mTuner = new DtmbTuner();
        } else if (tunerType == TunerType.TUNER_DVBT || tunerType == TunerType.TUNER_DVBT2) {
            mTuner = new DvbtTuner();
        } else if (tunerType == TunerType.TUNER_ATSC) {
            mTuner = new AtscTuner();
        } else if (tunerType == TunerType.TUNER_CQAM) {
            mTuner = new CqamTuner();
        } else if (tunerType == TunerType.TUNER_DVBS) {
            mTuner = new DvbsTuner();
        }
        return mTuner;
    }

    public TunerType getTunerType() {
        return this.tunerType;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public int getBandwidth() {
        return this.bandwidth;
    }

    /**
     * Every tuner reports automatic QAM unless a subclass overrides this.
     */
    public CabQamMode getMode() {
        return CabQamMode.EN_TCL_CAB_QAMAUTO;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", mFrequency=");
        sb.append(this.frequency);
        sb.append(",mTunerType=");
        sb.append(this.tunerType);
        return sb.toString();
    }
}
