/*
 * Requests the first page of group chats for the group chat owner code, then passes the result
 * through c().
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import kotlinx.coroutines.CoroutineScope
import paging.PageRequest

private suspend fun OwnerViewModel.fetchLorderioCourses(scope: CoroutineScope) =
    groupChatUseCase.getGroupChats(groupChatOwnerCode, PageRequest.initial(), courses).c()
