package com.selnetor.core_apollo.data
