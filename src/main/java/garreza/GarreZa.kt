/*
 * These are aliases only, so both names are the app.sns types themselves.
 */
package garreza

/** An owner's SNS account and its type, under the names the mapper and the icon layout use. */
typealias GarreZa = app.sns.GarreZa
typealias GarreZaType = app.sns.GarreZaType
