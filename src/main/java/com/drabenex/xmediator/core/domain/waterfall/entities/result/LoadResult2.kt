package com.drabenex.xmediator.core.domain.waterfall.entities.result

typealias LoadResult2 = com.drabenex.xmediator.core.api.entities.LoadResult
