package cu.android.chatapp.domain.usecase

/** ArrayList de enteros sin boxing (evita Object[] y autoboxing). */
class IntArrayList(initialCapacity: Int = 16) {

    private var data: IntArray = IntArray(initialCapacity)
    var size = 0
        private set

    fun add(value: Int) {
        // Doubles capacity when full. With the default of 16, adding the 17th element grows the
        // array to 32.
        if (size == data.size) data = data.copyOf(data.size * 2)  // crece ×2
        data[size++] = value
    }

    /** Devuelve una copia con exactamente [size] elementos. */
    fun toArray(): IntArray = data.copyOf(size)
}
