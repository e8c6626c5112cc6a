/*
 * Copies a collection's elements into an object array and uses size only as a first guess. If
 * iteration yields more elements, the array grows by about half; if it yields fewer, the result is
 * trimmed. a returns a new array, or the shared empty one. b fills the caller's array when it is
 * big enough and otherwise creates a new array with the same component type.
 */
package kotlin.jvm.internal

abstract class e_2 {

    companion object {
        @JvmField
        val a: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmStatic
        fun a(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return a
            }
            val it = collection.iterator()
            if (!it.hasNext()) {
                return a
            }
            var result: Array<Any?> = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val i2 = i + 1
                result[i] = it.next()
                if (i2 >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size reported: grow by about half.
                    var newSize = i2 * 3 + 1 ushr 1
                    // For i2 = 10, this gives 31 ushr 1 = 15. If i2 * 3 overflows, newSize is no
                    // larger than i2, so capacity jumps to the cap.
                    if (newSize <= i2) {
                        newSize = 2147483645
                        if (i2 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // Fewer elements than reported: size 5 with 3 yielded returns an array of
                    // length 3.
                    return result.copyOf(i2)
                }
                i = i2
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    // A null in the first slot marks where the copied data ends, as the
                    // toArray(T[]) contract requires.
                    array[0] = null
                }
                return array
            }
            val it = collection.iterator()
            if (!it.hasNext()) {
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            // The caller's array is reused only when the reported size fits in it.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                val i2 = i + 1
                result[i] = it.next()
                if (i2 >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size reported: grow by about half.
                    var newSize = i2 * 3 + 1 ushr 1
                    if (newSize <= i2) {
                        newSize = 2147483645
                        if (i2 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // This branch runs only when i2 < array.size, so the index is valid; the null
                    // marks the end of the data.
                    if (result === array) {
                        array[i2] = null
                        return array
                    }
                    return result.copyOf(i2)
                }
                i = i2
            }
        }
    }
}
