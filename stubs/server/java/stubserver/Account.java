/* Stand-in server for tests (not the product's back-end): an account held by the stand-in server. */
package stubserver;

/**
 * A user account. Field names follow the app's LoginData keys (plus Pwd and LoginKey), so seed.json
 * uses the same names. LoginKey is the IM-side id; it equals PassUID (the app uses key_pass_uid and
 * LoginKey for the same IM user).
 */
public class Account {
    public String Phone;
    public String Pwd;
    public String PassUID;
    public int PassUID2;
    public int PersonalID;
    public String LoginKey;
    public String NetName;
    public String Photo;
    public String Sex;
    /** Review progress as AuthenticationActivity reads it: 0 approved, 1 not submitted, 2 under review, 3 rejected. */
    public int ZygwAuProgress;
    public String AuditResult;
    /** Set by the back office on an approved account whose authentication must be done again (State 6). */
    public boolean ReAuth;
    public String LastLoginTime;
    /** A disabled account (getIMUserIdenState State 2). */
    public boolean Disabled;
    /** Last day of the paid period, yyyy-MM-dd; getIMUserIdenState works IsOverdue out from it. */
    public String ExpireDate;
    /** The last authentication application (ZygwIdentification), or null. */
    public Identification Identification;

    /** An agent's authentication application as posted. */
    public static class Identification {
        public String Name;
        public String CardId;
        public String HouseId;
        public String HouseType;
        public byte[] HeadPortrait;
        public byte[] IdentityCard;
        public byte[] BusinessCard;
    }
}
