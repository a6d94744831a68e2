/*
 * Maps short text codes to drawable resource ids for chat emoji. Each code has the form
 * "[::emoji{name}::]" and is paired with one R.drawable id. getEmojiInfos builds the whole table
 * on each call and returns it in a fixed order. Callers get a new mutable ArrayList each time, so
 * changing one result never affects later calls, but every call allocates all entries again. An
 * instance holds no other state than the pair.
 */
package pelvevio.zpchat.model;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;

/**
 * 表情实体类
 *
 */
public class EmojiInfo {

    /**
     * The text token that stands for this emoji in message text. In the table each one is the full
     * bracketed form, not the bare name, and no two entries share a code.
     */
    private String emCode;//表情标识码
    /**
     * An Android resource id taken from R.drawable. It is an int resolved at build time, so it has
     * to be turned into an image by the caller. Two codes in the table may carry the same id.
     */
    private int resId;//对应的资源Id

    /**
     * Leaves emCode null and resId 0 until the setters are called, so a caller using this
     * constructor must fill both before use.
     */
    public EmojiInfo() {

    }

    /**
     * Stores the pair as given, with no check for a null code or a zero id.
     */
    public EmojiInfo(String emCode, int resId) {
        this.emCode = emCode;
        this.resId = resId;
    }

    /** 存放表情对应信息的集合 */
    public static List<EmojiInfo> getEmojiInfos(){
        // A fresh list on every call, filled by appending, so the index of an entry is its
        // position below. Inserting a line shifts the index of every later emoji.
        List<EmojiInfo> emojiInfos=new ArrayList<>();
        // Every code repeats the prefix "[::emoji{" and the suffix "}::]". Because the names
        // contain no closing brace, no code can occur inside another. For example, searching for
        // "[::emoji{笑}::]" cannot match inside "[::emoji{微笑}::]".
        emojiInfos.add(new EmojiInfo("[::emoji{微笑}::]", R.drawable.f023));
        emojiInfos.add(new EmojiInfo("[::emoji{偷笑}::]", R.drawable.f003));
        emojiInfos.add(new EmojiInfo("[::emoji{可爱}::]", R.drawable.f018));
        emojiInfos.add(new EmojiInfo("[::emoji{鼓掌}::]", R.drawable.f086));
        emojiInfos.add(new EmojiInfo("[::emoji{流汗}::]", R.drawable.f002));
        emojiInfos.add(new EmojiInfo("[::emoji{抠鼻}::]", R.drawable.f085));
        emojiInfos.add(new EmojiInfo("[::emoji{酷}::]", R.drawable.f012));
        emojiInfos.add(new EmojiInfo("[::emoji{发呆}::]", R.drawable.f043));
        emojiInfos.add(new EmojiInfo("[::emoji{疑问}::]", R.drawable.f034));
        emojiInfos.add(new EmojiInfo("[::emoji{坏笑}::]", R.drawable.f046));
        emojiInfos.add(new EmojiInfo("[::emoji{饥饿}::]", R.drawable.f081));
        emojiInfos.add(new EmojiInfo("[::emoji{可怜}::]", R.drawable.f051));
        emojiInfos.add(new EmojiInfo("[::emoji{快哭了}::]", R.drawable.f090));
        emojiInfos.add(new EmojiInfo("[::emoji{再见}::]", R.drawable.f004));
        emojiInfos.add(new EmojiInfo("[::emoji{晕}::]", R.drawable.f049));
        emojiInfos.add(new EmojiInfo("[::emoji{眨眼睛}::]", R.drawable.f001));
        emojiInfos.add(new EmojiInfo("[::emoji{傲慢}::]", R.drawable.f031));
        emojiInfos.add(new EmojiInfo("[::emoji{白眼}::]", R.drawable.f030));
        emojiInfos.add(new EmojiInfo("[::emoji{鄙视}::]", R.drawable.f048));
        emojiInfos.add(new EmojiInfo("[::emoji{擦汗}::]", R.drawable.f006));
        emojiInfos.add(new EmojiInfo("[::emoji{惊讶}::]", R.drawable.f033));
        emojiInfos.add(new EmojiInfo("[::emoji{冷汗}::]", R.drawable.f027));
        emojiInfos.add(new EmojiInfo("[::emoji{流泪}::]", R.drawable.f009));
        emojiInfos.add(new EmojiInfo("[::emoji{难过}::]", R.drawable.f032));
        emojiInfos.add(new EmojiInfo("[::emoji{哈欠}::]", R.drawable.f089));
        emojiInfos.add(new EmojiInfo("[::emoji{害羞}::]", R.drawable.f020));
        emojiInfos.add(new EmojiInfo("[::emoji{吐}::]", R.drawable.f022));
        emojiInfos.add(new EmojiInfo("[::emoji{委屈}::]", R.drawable.f014));
        emojiInfos.add(new EmojiInfo("[::emoji{阴险}::]", R.drawable.f041));
        emojiInfos.add(new EmojiInfo("[::emoji{亲亲}::]", R.drawable.f036));
        emojiInfos.add(new EmojiInfo("[::emoji{糗大了}::]", R.drawable.f087));
        emojiInfos.add(new EmojiInfo("[::emoji{敲打}::]", R.drawable.f005));
        emojiInfos.add(new EmojiInfo("[::emoji{嘘}::]", R.drawable.f011));
        emojiInfos.add(new EmojiInfo("[::emoji{趾牙}::]", R.drawable.f000));
        emojiInfos.add(new EmojiInfo("[::emoji{咒骂}::]", R.drawable.f083));
        emojiInfos.add(new EmojiInfo("[::emoji{撇嘴}::]", R.drawable.f040));
        emojiInfos.add(new EmojiInfo("[::emoji{憨笑}::]", R.drawable.f037));
        emojiInfos.add(new EmojiInfo("[::emoji{得意}::]", R.drawable.f021));
        emojiInfos.add(new EmojiInfo("[::emoji{困}::]", R.drawable.f082));
        emojiInfos.add(new EmojiInfo("[::emoji{吓}::]", R.drawable.f091));
        emojiInfos.add(new EmojiInfo("[::emoji{闭嘴}::]", R.drawable.f106));
        emojiInfos.add(new EmojiInfo("[::emoji{大哭}::]", R.drawable.f010));
        emojiInfos.add(new EmojiInfo("[::emoji{睡}::]", R.drawable.f035));
        emojiInfos.add(new EmojiInfo("[::emoji{左哼哼}::]", R.drawable.f088));
        emojiInfos.add(new EmojiInfo("[::emoji{右哼哼}::]", R.drawable.f044));
        emojiInfos.add(new EmojiInfo("[::emoji{折磨}::]", R.drawable.f084));
        emojiInfos.add(new EmojiInfo("[::emoji{奋斗}::]", R.drawable.f042));
        emojiInfos.add(new EmojiInfo("[::emoji{尴尬}::]", R.drawable.f025));
        emojiInfos.add(new EmojiInfo("[::emoji{色}::]", R.drawable.f019));
        emojiInfos.add(new EmojiInfo("[::emoji{猪头}::]", R.drawable.f007));
        emojiInfos.add(new EmojiInfo("[::emoji{NO}::]", R.drawable.f094));
        emojiInfos.add(new EmojiInfo("[::emoji{OK}::]", R.drawable.f064));
        emojiInfos.add(new EmojiInfo("[::emoji{爱你}::]", R.drawable.f065));
        emojiInfos.add(new EmojiInfo("[::emoji{抱拳}::]", R.drawable.f056));
        emojiInfos.add(new EmojiInfo("[::emoji{勾引}::]", R.drawable.f063));
        emojiInfos.add(new EmojiInfo("[::emoji{差劲}::]", R.drawable.f072));
        emojiInfos.add(new EmojiInfo("[::emoji{强}::]", R.drawable.f052));
        emojiInfos.add(new EmojiInfo("[::emoji{拳头}::]", R.drawable.f073));
        emojiInfos.add(new EmojiInfo("[::emoji{弱}::]", R.drawable.f053));
        emojiInfos.add(new EmojiInfo("[::emoji{胜利}::]", R.drawable.f055));
        emojiInfos.add(new EmojiInfo("[::emoji{握手}::]", R.drawable.f054));
        emojiInfos.add(new EmojiInfo("[::emoji{大兵}::]", R.drawable.f050));
        emojiInfos.add(new EmojiInfo("[::emoji{抱抱}::]", R.drawable.f045));
        emojiInfos.add(new EmojiInfo("[::emoji{啤酒}::]", R.drawable.f061));
        emojiInfos.add(new EmojiInfo("[::emoji{太阳}::]", R.drawable.f075));
        emojiInfos.add(new EmojiInfo("[::emoji{闪电}::]", R.drawable.f080));
        emojiInfos.add(new EmojiInfo("[::emoji{发怒}::]", R.drawable.f024));
        emojiInfos.add(new EmojiInfo("[::emoji{惊恐}::]", R.drawable.f026));
        emojiInfos.add(new EmojiInfo("[::emoji{篮球}::]", R.drawable.f092));
        emojiInfos.add(new EmojiInfo("[::emoji{礼物}::]", R.drawable.f076));
        emojiInfos.add(new EmojiInfo("[::emoji{蛋糕}::]", R.drawable.f059));
        emojiInfos.add(new EmojiInfo("[::emoji{便便}::]", R.drawable.f015));
        emojiInfos.add(new EmojiInfo("[::emoji{爱心}::]", R.drawable.f028));
        emojiInfos.add(new EmojiInfo("[::emoji{心碎}::]", R.drawable.f074));
        emojiInfos.add(new EmojiInfo("[::emoji{菜刀}::]", R.drawable.f017));
        emojiInfos.add(new EmojiInfo("[::emoji{凋谢}::]", R.drawable.f057));
        emojiInfos.add(new EmojiInfo("[::emoji{磕头}::]", R.drawable.f098));
        emojiInfos.add(new EmojiInfo("[::emoji{跳跳}::]", R.drawable.f095));
        emojiInfos.add(new EmojiInfo("[::emoji{左太极}::]", R.drawable.f104));
        emojiInfos.add(new EmojiInfo("[::emoji{右太极}::]", R.drawable.f105));
        emojiInfos.add(new EmojiInfo("[::emoji{挥手}::]", R.drawable.f079));
        emojiInfos.add(new EmojiInfo("[::emoji{激动}::]", R.drawable.f101));
        emojiInfos.add(new EmojiInfo("[::emoji{回头}::]", R.drawable.f099));
        emojiInfos.add(new EmojiInfo("[::emoji{街舞}::]", R.drawable.f102));
        emojiInfos.add(new EmojiInfo("[::emoji{怄火}::]", R.drawable.f096));
        emojiInfos.add(new EmojiInfo("[::emoji{饭}::]", R.drawable.f058));
        emojiInfos.add(new EmojiInfo("[::emoji{乒乓}::]", R.drawable.f093));
        // The bare name here also appears inside 菜刀. The full bracketed token still differs, so a
        // search for this code does not match the 菜刀 entry.
        emojiInfos.add(new EmojiInfo("[::emoji{刀}::]", R.drawable.f017));
        emojiInfos.add(new EmojiInfo("[::emoji{发抖}::]", R.drawable.f071));
        emojiInfos.add(new EmojiInfo("[::emoji{飞吻}::]", R.drawable.f047));
        emojiInfos.add(new EmojiInfo("[::emoji{转圈}::]", R.drawable.f097));
        emojiInfos.add(new EmojiInfo("[::emoji{衰}::]", R.drawable.f039));
        emojiInfos.add(new EmojiInfo("[::emoji{示爱}::]", R.drawable.f029));
        emojiInfos.add(new EmojiInfo("[::emoji{爱情}::]", R.drawable.f038));
        emojiInfos.add(new EmojiInfo("[::emoji{跳绳}::]", R.drawable.f100));
        emojiInfos.add(new EmojiInfo("[::emoji{献吻}::]", R.drawable.f103 ));
        emojiInfos.add(new EmojiInfo("[::emoji{炸弹}::]", R.drawable.f016));
        emojiInfos.add(new EmojiInfo("[::emoji{月亮}::]", R.drawable.f068));
        emojiInfos.add(new EmojiInfo("[::emoji{足球}::]", R.drawable.f077));
        emojiInfos.add(new EmojiInfo("[::emoji{骷髅}::]", R.drawable.f078));
        emojiInfos.add(new EmojiInfo("[::emoji{玫瑰}::]", R.drawable.f008));
        emojiInfos.add(new EmojiInfo("[::emoji{瓢虫}::]", R.drawable.f062));
        emojiInfos.add(new EmojiInfo("[::emoji{西瓜}::]", R.drawable.f060));
        // Last of the 104 entries, so valid indexes into the returned list run from 0 to 103.
        emojiInfos.add(new EmojiInfo("[::emoji{咖啡}::]", R.drawable.f103));
        return emojiInfos;
    }

    public String getEmCode() {
        return emCode;
    }

    /**
     * Replacing the code on an entry returned by getEmojiInfos changes only that copy, because the
     * next call builds new objects.
     */
    public void setEmCode(String emCode) {
        this.emCode = emCode;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Accepts any int. The value is not checked against R.drawable here.
     */
    public void setResId(int resId) {
        this.resId = resId;
    }

}
