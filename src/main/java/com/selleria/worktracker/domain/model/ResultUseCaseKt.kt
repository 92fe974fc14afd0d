package com.selleria.worktracker.domain.model
