/*
 * Empty marker interface; AsurintReport implements it to tag a screening product.
 */
package com.mobile.whitelabel.models.screening.report

interface ScreeningProductType
