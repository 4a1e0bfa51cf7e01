package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil looks up: it merges the chats module's mapper, which in turn
 * names the sign-in library's and the base adapters' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalretia.chats.DataBinderMapperImpl());
  }
}
