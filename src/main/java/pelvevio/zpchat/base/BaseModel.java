package pelvevio.zpchat.base;

/**
 * Common superclass of the models that SharePreferenceUtil caches as JSON (saveCache / getCache),
 * such as ChatMessage and Login. It adds no state of its own.
 */
public class BaseModel {
}
