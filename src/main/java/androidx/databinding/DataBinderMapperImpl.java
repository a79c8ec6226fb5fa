package androidx.databinding;

/**
 * The app's entry mapper for DataBindingUtil: the app's mapper, which brings in the libraries'
 * mappers through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.download.AppDataBinderMapper());
    }
}
