/*
 * The mapper DataBindingUtil creates at start-up (the data-binding compiler would generate it; there
 * is none here). It hands every lookup on to the app's own mapper, pelvevio.zpchat.DataBinderMapperImpl.
 * The app mapper is named rather than referenced, so this class builds on its own: the merged mapper
 * loads it by name at the first lookup (addMapper(String) appends ".DataBinderMapperImpl").
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("pelvevio.zpchat");
    }
}
