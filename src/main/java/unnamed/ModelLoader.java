package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * 模型数据加载器
 */
public interface ModelLoader<Model, Data> {
    /**
     *构建加载时所需的数据
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options);

    /**
     *判断此模型数据加载器能否处理该模型数据
     */
    boolean handles(@NonNull Model model);
    //待加载的数据
    class LoadData<Data> {
        //主要key
        public final Key sourceKey;
        //备用key
        public final List<Key>alternateKeys;
        //数据获取器
        public final DataFetcher <Data> fetcher;

        public LoadData(@NonNull Key sourceKey,@NonNull DataFetcher <Data> fetcher) {
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(@NonNull Key sourceKey,@NonNull List<Key>alternateKeys,@NonNull DataFetcher <Data> fetcher) {
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }
}
