/**
 * Marks the dialogs that hold a choice of the user's for the drawing (ChooseArrow).
 */
interface Data {
}
