package pelvevio.zpchat.model;

/**
 * One entry of GetEmoticonList. The app only caches the list (SharePreferenceUtil
 * "list<Emoticon>") and reads none of its fields, so none are declared.
 */
public class Emoticon {
}
