package cu.android.chatapp.data.transfer.execute

/** Excepción cuando el tamaño real descargado no coincide con el tamaño esperado. */
class DownloadSizeMismatchException(val expected: Long, val actual: Long) :
    Exception("Size mismatch: expected=$expected actual=$actual")
