package pelvevio.zpchat.model;

/**
 * Content of getIMUserIdenState: the account state that the main screen checks on every start and
 * resume.
 */
public class LoginAuProgressData {
    /**
     * 2 disabled; 6, 7 and 8 need attention (Meg is shown).
     */
    private int State;
    private String Meg;//状态说明
    /**
     * Authentication progress; anything but 0 blocks the app until the agent is authenticated.
     */
    private int ZygwAuProgress;
    private String AuditResult;//审核未通过的原因
    /**
     * 0 in force, 1 about to expire, 2 expired.
     */
    private int IsOverdue;
    private String IsOverdueMsg;//到期提示

    public int getState() {
        return State;
    }

    public String getMeg() {
        return Meg;
    }

    public int getZygwAuProgress() {
        return ZygwAuProgress;
    }

    public String getAuditResult() {
        return AuditResult;
    }

    public int getIsOverdue() {
        return IsOverdue;
    }

    public String getIsOverdueMsg() {
        return IsOverdueMsg;
    }
}
