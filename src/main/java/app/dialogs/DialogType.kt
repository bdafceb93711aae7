package app.dialogs

/** A dialog that [DialogQueue] holds and shows. */
interface DialogType

/** A dialog [DialogQueue] holds at most once: adding an equal one again is ignored. */
interface SingletonDialogType : DialogType

/** Size of an alert dialog. */
enum class DialogSize { small, big }
