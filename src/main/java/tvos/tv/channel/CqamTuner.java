/*
 * Tuner subclass fixed to TUNER_CQAM that also exposes a QAM mode. The mode starts at the auto
 * value and is never reassigned within this class.
 */
package tvos.tv.channel;

import com.ralsadex.tvmanager.vo.CabQamMode;

public class CqamTuner extends BaseTuner {
    private CabQamMode mode = CabQamMode.EN_TCL_CAB_QAMAUTO;

    protected CqamTuner() {
        super(TunerType.TUNER_CQAM);
    }

    public CabQamMode getMode() {
        return this.mode;
    }

    public String toString() {
        return super.toString();
    }
}
