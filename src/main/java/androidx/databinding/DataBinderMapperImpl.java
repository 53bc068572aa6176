/*
 * The constructor adds one module mapper, app.settings'; MergedDataBinderMapper then asks its
 * added mappers for each layout's binding.
 */
package androidx.databinding;

/**
 * The app's data binder mapper, which the data binding compiler writes for each app and
 * DataBindingUtil creates: it hands each layout on to the mapper of the module that holds its
 * binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.settings.databinding.DataBinderMapperImpl());
    }
}
