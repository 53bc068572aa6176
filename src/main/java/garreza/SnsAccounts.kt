package garreza

/** An owner's SNS accounts in the order the server lists them. */
data class SnsAccounts(val items: List<GarreZa>)
