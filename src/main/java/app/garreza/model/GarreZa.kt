package app.garreza.model

/** The owner's SNS account (GarreZa) under the name the GarreZa list sheet uses. */
typealias GarreZa = app.sns.GarreZa
