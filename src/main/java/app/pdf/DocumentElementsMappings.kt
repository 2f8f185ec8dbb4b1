package app.pdf

import com.mobile.whitelabel.enums.DocumentElements

/**
 * The case numbers a `when` over [DocumentElements] uses (app.changeemail.DispatchingLambda picks
 * what a tap on a PDF field does): the signature is 1, the initials 2, the checkbox 3 and the text
 * box 4; every other kind is 0, which no case matches. Indexed by the enum's ordinal.
 */
object DocumentElementsMappings {
    @JvmField
    val `$SwitchMap$com$mobile$whitelabel$enums$DocumentElements`: IntArray =
        IntArray(DocumentElements.values().size).also { map ->
            map[DocumentElements.SIGNATURE.ordinal] = 1
            map[DocumentElements.INITIALS.ordinal] = 2
            map[DocumentElements.CHECKBOX.ordinal] = 3
            map[DocumentElements.TEXT_BOX.ordinal] = 4
        }
}
