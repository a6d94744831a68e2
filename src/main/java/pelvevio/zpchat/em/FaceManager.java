/*
 * Table of the chat faces: each emoji code "[::emoji{name}::]" (the codes EmojiInfo lists) to its
 * animated GIF in res/raw, which has the same name as the face's drawable.
 */
package pelvevio.zpchat.em;

import java.util.HashMap;
import java.util.Map;

import pelvevio.zpchat.R;

/**
 * A lookup table only; loading and decoding the GIF is left to the caller.
 */
public class FaceManager {

    /**
     * Created on the first getInstance() call; the synchronized method ensures that only one table
     * is ever built.
     */
    private static FaceManager instance;

    /**
     * Keys are the whole code text, brackets included, and values are R.raw resource ids. A lookup
     * only matches the exact string.
     */
    private final Map<String, Integer> faces = new HashMap<>();

    public static synchronized FaceManager getInstance() {
        if (instance == null) {
            instance = new FaceManager();
        }
        return instance;
    }

    /**
     * Filled once here and never changed later; HashMap.put would replace an earlier entry if the
     * same key were put again.
     */
    private FaceManager() {
        // Each key follows the pattern [::emoji{name}::], with the face name between the braces.
        faces.put("[::emoji{微笑}::]", R.raw.f023);
        faces.put("[::emoji{偷笑}::]", R.raw.f003);
        faces.put("[::emoji{可爱}::]", R.raw.f018);
        faces.put("[::emoji{鼓掌}::]", R.raw.f086);
        faces.put("[::emoji{流汗}::]", R.raw.f002);
        faces.put("[::emoji{抠鼻}::]", R.raw.f085);
        faces.put("[::emoji{酷}::]", R.raw.f012);
        faces.put("[::emoji{发呆}::]", R.raw.f043);
        faces.put("[::emoji{疑问}::]", R.raw.f034);
        faces.put("[::emoji{坏笑}::]", R.raw.f046);
        faces.put("[::emoji{饥饿}::]", R.raw.f081);
        faces.put("[::emoji{可怜}::]", R.raw.f051);
        faces.put("[::emoji{快哭了}::]", R.raw.f090);
        faces.put("[::emoji{再见}::]", R.raw.f004);
        faces.put("[::emoji{晕}::]", R.raw.f049);
        faces.put("[::emoji{眨眼睛}::]", R.raw.f001);
        faces.put("[::emoji{傲慢}::]", R.raw.f031);
        faces.put("[::emoji{白眼}::]", R.raw.f030);
        faces.put("[::emoji{鄙视}::]", R.raw.f048);
        faces.put("[::emoji{擦汗}::]", R.raw.f006);
        faces.put("[::emoji{惊讶}::]", R.raw.f033);
        faces.put("[::emoji{冷汗}::]", R.raw.f027);
        faces.put("[::emoji{流泪}::]", R.raw.f009);
        faces.put("[::emoji{难过}::]", R.raw.f032);
        faces.put("[::emoji{哈欠}::]", R.raw.f089);
        faces.put("[::emoji{害羞}::]", R.raw.f020);
        faces.put("[::emoji{吐}::]", R.raw.f022);
        faces.put("[::emoji{委屈}::]", R.raw.f014);
        faces.put("[::emoji{阴险}::]", R.raw.f041);
        faces.put("[::emoji{亲亲}::]", R.raw.f036);
        faces.put("[::emoji{糗大了}::]", R.raw.f087);
        faces.put("[::emoji{敲打}::]", R.raw.f005);
        faces.put("[::emoji{嘘}::]", R.raw.f011);
        faces.put("[::emoji{趾牙}::]", R.raw.f000);
        faces.put("[::emoji{咒骂}::]", R.raw.f083);
        faces.put("[::emoji{撇嘴}::]", R.raw.f040);
        faces.put("[::emoji{憨笑}::]", R.raw.f037);
        faces.put("[::emoji{得意}::]", R.raw.f021);
        faces.put("[::emoji{困}::]", R.raw.f082);
        faces.put("[::emoji{吓}::]", R.raw.f091);
        faces.put("[::emoji{闭嘴}::]", R.raw.f106);
        faces.put("[::emoji{大哭}::]", R.raw.f010);
        faces.put("[::emoji{睡}::]", R.raw.f035);
        faces.put("[::emoji{左哼哼}::]", R.raw.f088);
        faces.put("[::emoji{右哼哼}::]", R.raw.f044);
        faces.put("[::emoji{折磨}::]", R.raw.f084);
        faces.put("[::emoji{奋斗}::]", R.raw.f042);
        faces.put("[::emoji{尴尬}::]", R.raw.f025);
        faces.put("[::emoji{色}::]", R.raw.f019);
        faces.put("[::emoji{猪头}::]", R.raw.f007);
        // Latin names such as NO and OK match case-sensitively, so "[::emoji{no}::]" is not found.
        faces.put("[::emoji{NO}::]", R.raw.f094);
        faces.put("[::emoji{OK}::]", R.raw.f064);
        faces.put("[::emoji{爱你}::]", R.raw.f065);
        faces.put("[::emoji{抱拳}::]", R.raw.f056);
        faces.put("[::emoji{勾引}::]", R.raw.f063);
        faces.put("[::emoji{差劲}::]", R.raw.f072);
        faces.put("[::emoji{强}::]", R.raw.f052);
        faces.put("[::emoji{拳头}::]", R.raw.f073);
        faces.put("[::emoji{弱}::]", R.raw.f053);
        faces.put("[::emoji{胜利}::]", R.raw.f055);
        faces.put("[::emoji{握手}::]", R.raw.f054);
        faces.put("[::emoji{大兵}::]", R.raw.f050);
        faces.put("[::emoji{抱抱}::]", R.raw.f045);
        faces.put("[::emoji{啤酒}::]", R.raw.f061);
        faces.put("[::emoji{太阳}::]", R.raw.f075);
        faces.put("[::emoji{闪电}::]", R.raw.f080);
        faces.put("[::emoji{发怒}::]", R.raw.f024);
        faces.put("[::emoji{惊恐}::]", R.raw.f026);
        faces.put("[::emoji{篮球}::]", R.raw.f092);
        faces.put("[::emoji{礼物}::]", R.raw.f076);
        faces.put("[::emoji{蛋糕}::]", R.raw.f059);
        faces.put("[::emoji{便便}::]", R.raw.f015);
        faces.put("[::emoji{爱心}::]", R.raw.f028);
        faces.put("[::emoji{心碎}::]", R.raw.f074);
        faces.put("[::emoji{菜刀}::]", R.raw.f017);
        faces.put("[::emoji{凋谢}::]", R.raw.f057);
        faces.put("[::emoji{磕头}::]", R.raw.f098);
        faces.put("[::emoji{跳跳}::]", R.raw.f095);
        faces.put("[::emoji{左太极}::]", R.raw.f104);
        faces.put("[::emoji{右太极}::]", R.raw.f105);
        faces.put("[::emoji{挥手}::]", R.raw.f079);
        faces.put("[::emoji{激动}::]", R.raw.f101);
        faces.put("[::emoji{回头}::]", R.raw.f099);
        faces.put("[::emoji{街舞}::]", R.raw.f102);
        faces.put("[::emoji{怄火}::]", R.raw.f096);
        faces.put("[::emoji{饭}::]", R.raw.f058);
        faces.put("[::emoji{乒乓}::]", R.raw.f093);
        // This code shares R.raw.f017 with 菜刀, so both codes show the same GIF.
        faces.put("[::emoji{刀}::]", R.raw.f017);
        faces.put("[::emoji{发抖}::]", R.raw.f071);
        faces.put("[::emoji{飞吻}::]", R.raw.f047);
        faces.put("[::emoji{转圈}::]", R.raw.f097);
        faces.put("[::emoji{衰}::]", R.raw.f039);
        faces.put("[::emoji{示爱}::]", R.raw.f029);
        faces.put("[::emoji{爱情}::]", R.raw.f038);
        faces.put("[::emoji{跳绳}::]", R.raw.f100);
        faces.put("[::emoji{献吻}::]", R.raw.f103);
        faces.put("[::emoji{炸弹}::]", R.raw.f016);
        faces.put("[::emoji{月亮}::]", R.raw.f068);
        faces.put("[::emoji{足球}::]", R.raw.f077);
        faces.put("[::emoji{骷髅}::]", R.raw.f078);
        faces.put("[::emoji{玫瑰}::]", R.raw.f008);
        faces.put("[::emoji{瓢虫}::]", R.raw.f062);
        faces.put("[::emoji{西瓜}::]", R.raw.f060);
        faces.put("[::emoji{咖啡}::]", R.raw.f103);
    }

    /**
     * The raw GIF resource of an emoji code, or -1 when the code is not a known face.
     */
    public int getFaceId(String code) {
        // HashMap.get returns null for an unknown code and also for a null code; both cases give
        // -1. Callers must check for -1 before opening the resource.
        Integer id = faces.get(code);
        return id != null ? id : -1;
    }
}
