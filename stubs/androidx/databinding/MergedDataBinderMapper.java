// Stand-in for databinding-runtime's merged mapper: the registry does not serve the library.
// Android's build would generate one app-level mapper listing every module's DataBinderMapperImpl;
// here the module mappers are found at run time: on a lookup miss, each package of the calling
// classes (and of the classes loaded so far) and its parent packages are tried for a
// "DataBinderMapperImpl" class.
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

class MergedDataBinderMapper extends DataBinderMapper {
    private static final String MAPPER_CLASS = "DataBinderMapperImpl";

    private final CopyOnWriteArrayList<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final Set<Class<?>> mExistingMappers = new HashSet<>();
    private final Set<String> mTriedPackages = new HashSet<>();

    MergedDataBinderMapper() {
        // An app-level mapper, where the build made one, lists all modules itself.
        tryLoad("androidx.databinding." + MAPPER_CLASS);
    }

    synchronized void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding result = find(bindingComponent, view, null, layoutId);
        if (result == null && discoverMappers()) {
            result = find(bindingComponent, view, null, layoutId);
        }
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        ViewDataBinding result = find(bindingComponent, null, views, layoutId);
        if (result == null && discoverMappers()) {
            result = find(bindingComponent, null, views, layoutId);
        }
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return discoverMappers() ? getLayoutId(tag) : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    private ViewDataBinding find(DataBindingComponent component, View view, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = view != null
                    ? mapper.getDataBinder(component, view, layoutId)
                    : mapper.getDataBinder(component, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /** Looks for module mappers not loaded yet; true if any was added. */
    private synchronized boolean discoverMappers() {
        int before = mMappers.size();
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            tryPackageAndParents(frame.getClassName());
        }
        for (Package p : Package.getPackages()) {
            tryPackageAndParents(p.getName() + ".x");
        }
        return mMappers.size() > before;
    }

    private void tryPackageAndParents(String className) {
        String name = className;
        int dot;
        while ((dot = name.lastIndexOf('.')) > 0) {
            name = name.substring(0, dot);
            if (!mTriedPackages.add(name)) {
                return;
            }
            tryLoad(name + "." + MAPPER_CLASS);
        }
    }

    private void tryLoad(String className) {
        try {
            Class<?> type = Class.forName(className, true, MergedDataBinderMapper.class.getClassLoader());
            if (DataBinderMapper.class.isAssignableFrom(type) && type != getClass()) {
                addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
            }
        } catch (ClassNotFoundException | LinkageError ignored) {
            // No mapper in this package.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
