/*
 * Tuner subclass fixed to TUNER_DVBC that also exposes a QAM mode. The mode starts at the auto
 * value and is never reassigned within this class.
 */
package tvos.tv.channel;

import com.ralsadex.tvmanager.vo.CabQamMode;

public class DvbcTuner extends BaseTuner {
    private CabQamMode mode = CabQamMode.EN_TCL_CAB_QAMAUTO;

    protected DvbcTuner() {
        super(TunerType.TUNER_DVBC);
    }

    public CabQamMode getMode() {
        return this.mode;
    }

    public String toString() {
        return super.toString();
    }
}
