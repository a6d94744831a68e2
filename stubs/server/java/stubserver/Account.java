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
    public String LastLoginTime;
}
