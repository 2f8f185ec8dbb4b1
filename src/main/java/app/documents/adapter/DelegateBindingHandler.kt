/*
 * Binds each DelegateHolder with a ResidenceRowBinder whose third argument is picked from type: 0,
 * 1 and 2 give 2, 3 and 4.
 */
package app.documents.adapter

import app.datetime.DateUtil
import delegates.DelegateHolder
import app.form.ResidenceRowBinder

class DelegateBindingHandler(val dateUtil: DateUtil, val type: Int): Function1<DelegateHolder, Unit> {
    override fun invoke(delegate: DelegateHolder) {
        when(type){
            0 -> {
                delegate.bind(ResidenceRowBinder(delegate, dateUtil, 2))
            }

            1 -> {
                delegate.bind(ResidenceRowBinder(delegate, dateUtil, 3))
            }

            2 -> {
                delegate.bind(ResidenceRowBinder(delegate,dateUtil, 4))
            }

            else -> {
                // Any other type, including negatives, gives 6.
                delegate.bind(ResidenceRowBinder(delegate, dateUtil, 6))
            }
        }
    }


}
