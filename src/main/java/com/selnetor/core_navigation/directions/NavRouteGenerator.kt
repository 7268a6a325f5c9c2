package com.selnetor.core_navigation.directions
