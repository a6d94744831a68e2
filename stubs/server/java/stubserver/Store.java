/* Stand-in server for tests (not the product's back-end): the stand-in server's in-memory state. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * State of one StubServer: seeded from the class-path file stubserver/seed.json, then changed only
 * by requests. Endpoints run one at a time (StubServer serialises them), so no locking here.
 */
public class Store {

    static final String SEED = "stubserver/seed.json";

    /** The whole seed file; endpoints read their catalogue sections from it. */
    public final JsonObject seed;
    public final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store() throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) {
            throw new IOException(SEED + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = StubServer.GSON.fromJson(e, Account.class);
            accountsByPhone.put(a.Phone, a);
        }
    }

    /**
     * A catalogue data file of an area, stubserver/<name>.json on the class path (read at each call, so
     * every server instance starts from the same data).
     */
    public JsonObject data(String name) {
        String path = "stubserver/" + name + ".json";
        InputStream in = Store.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException(path + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account whose IM id (LoginKey) this is, or null. */
    public Account accountByLoginKey(String loginKey) {
        for (Account a : accountsByPhone.values()) {
            if (a.LoginKey != null && a.LoginKey.equals(loginKey)) {
                return a;
            }
        }
        return null;
    }

    public Account accountByPhone(String phone) {
        return phone == null ? null : accountsByPhone.get(phone);
    }

    public Account accountByToken(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    /** Issues a new login token for the account; earlier tokens stay valid. */
    public String newToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(token, account);
        return token;
    }

    /** Creates an account with fresh ids; it still has to pass the review (ZygwAuProgress 1). */
    public Account addAccount(String phone, String pwd) {
        int passUid2 = 0;
        int personalId = 0;
        for (Account a : accountsByPhone.values()) {
            passUid2 = Math.max(passUid2, a.PassUID2);
            personalId = Math.max(personalId, a.PersonalID);
        }
        Account a = new Account();
        a.Phone = phone;
        a.Pwd = pwd;
        a.PassUID2 = passUid2 + 1;
        a.PersonalID = personalId + 1;
        a.PassUID = UUID.randomUUID().toString().replace("-", "");
        a.LoginKey = a.PassUID;
        a.NetName = phone;
        a.Photo = "";
        a.Sex = "";
        a.ZygwAuProgress = 1;
        a.AuditResult = "";
        a.LastLoginTime = "";
        a.ExpireDate = java.time.LocalDate.now().plusYears(1).toString();
        accountsByPhone.put(phone, a);
        return a;
    }

    /** "Sends" a new 6-digit SMS code to the phone: it replaces any earlier one and goes to the log. */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(phone, code);
        sentCodes.put(phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks the code last sent to the phone; a matching code is used up. */
    public boolean useCode(String phone, String code) {
        String pending = pendingCodes.get(phone);
        if (pending == null || !pending.equals(code)) {
            return false;
        }
        pendingCodes.remove(phone);
        return true;
    }

    /** The code last sent to the phone (used or not), or null. */
    public String lastCode(String phone) {
        return sentCodes.get(phone);
    }
}
