/*
 * Supplies a Gson adapter for any List type. The element adapter comes from the Gson instance and
 * is wrapped so that each element is written with an adapter for its runtime type. Reading builds
 * an ArrayList, turns JSON null into a null list, and returns an empty list when an empty string
 * stands where an array is expected.
 */
package cn.lanlarex.www.db;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public  <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // 元素的adapter直接从gson中已有的adapter里获取
        Type type = typeToken.getType();
        // Returning null tells Gson this factory does not handle the type, so Gson tries its other
        // factories; a Set or Map type falls through here.
        if (!List.class.isAssignableFrom(typeToken.getRawType())) {
            // 只有List类型才能执行
            return null;
        }

        // For List<String> the element type is String; a raw List yields Object.
        Type elementType = $Gson$Types.getCollectionElementType(type, typeToken.getRawType());
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));

        return new CollectionTypeAdapter(gson, elementType, elementTypeAdapter);
    }


    private final class CollectionTypeAdapter<E> extends TypeAdapter<List<E>> {
        private final TypeAdapter<E> elementAdapter;

        @Override
        public List<E> read(JsonReader in) throws IOException {
            return readList(in);
        }

        @Override
        public void write(JsonWriter out, List<E> value) throws IOException {
            writeList(out,value);
        }

        public CollectionTypeAdapter(Gson context, Type elementType,
                                     TypeAdapter<E> elementAdapter) {
            // 包装元素adapter，写出时按元素的运行时类型选择adapter
            this.elementAdapter = new TypeAdapterRuntimeTypeWrapper<E>(context,
                    elementAdapter, elementType);
        }

        public List<E> readList(JsonReader in) throws IOException {
            // A JSON null becomes a null list, not an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            List<E> list = new ArrayList<>();

            try {
                in.beginArray();
                while (in.hasNext()) {
                    E instance = elementAdapter.read(in);
                    list.add(instance);
                }
                in.endArray();
            } catch (IllegalStateException e) {
                String nextStr = in.nextString();
                if (("").equals(nextStr)) {
                    // 数据为空字符串而不是数组时，按已读取的列表返回
                    return list;
                } else {
                    throw e;
                }
            }

            return list;
        }

        public void writeList(JsonWriter out, List<E> list) throws IOException {
            // Mirrors readList: a null list is written as JSON null.
            if (list == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E value : list) {
                elementAdapter.write(out, value);
            }
            out.endArray();
        }
    }

}
